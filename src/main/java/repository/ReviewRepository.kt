/*
 * Declares no members; any class may implement it as it is.
 */
package repository


interface ReviewRepository {

}
