package repository


interface UserSession {

}
