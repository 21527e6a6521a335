/*
 * Declares no members; implementing it adds no obligation.
 */
package repositories


interface SystemInfoRepository2 {

}
