package repository


interface SavedSearchRepository {

}
