// Stand-in for the host platform.
package kd.bos.servicehelper

import kd.bos.dataentity.entity.DynamicObject
import kd.bos.dataentity.entity.DynamicObjectCollection
import kd.bos.orm.query.QFilter

object QueryServiceHelper {
    @JvmField
    val TABLES = HashMap<String, List<DynamicObject>>()

    /**
     * Reads TABLES and ignores selectFields, unlike the platform's database query.
     */
    @JvmStatic
    fun query(entity: String, selectFields: String, filters: Array<QFilter>) =
        TABLES.getValue(entity).filterTo(DynamicObjectCollection()) { row -> filters.all { it.test(row) } }
}
