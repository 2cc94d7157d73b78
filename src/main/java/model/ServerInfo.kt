package model

/**
 * One server as the app's API sends it; NodeInfo.NodeInfoFactory.fromServer turns it into a node.
 */
class ServerInfo(
    val nodeId: String?,
    val address: String?,
    val port: String?,
    val cipher: String?,
    val username: String?,
    val secret: String?,
    val name: String?,
    val latitude: String?,
    val longitude: String?,
    val countryCode: Int,
)
