// Stand-in for the host platform.
package kd.bos.dataentity.resource

object ResManager {
    @JvmStatic
    fun loadKDString(text: String, id: String, project: String) = text
}
