package repository


interface NpsRepository {

}
