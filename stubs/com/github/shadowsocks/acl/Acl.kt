/* Stand-in for the shadowsocks core's ACL rules (not served here): where each rule file is kept. */
package com.github.shadowsocks.acl

import core.Core
import java.io.File

object Acl {
    fun getFile(id: String) = File(Core.deviceStorage.noBackupFilesDir, "$id.acl")
}
