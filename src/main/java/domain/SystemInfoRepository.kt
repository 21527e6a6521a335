package domain


interface SystemInfoRepository {

}
