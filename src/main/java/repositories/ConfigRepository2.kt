/*
 * Declares no members; implementing it adds no obligation to a class.
 */
package repositories


interface ConfigRepository2 {

}
