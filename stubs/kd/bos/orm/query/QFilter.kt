// Stand-in for the host platform.
package kd.bos.orm.query

import kd.bos.dataentity.entity.DynamicObject

class QFilter(private val property: String, private val cp: String, private val value: Any?) {
    private val joined = ArrayList<QFilter>()

    fun and(property: String, cp: String, value: Any?) = also { joined.add(QFilter(property, cp, value)) }

    fun toArray() = arrayOf(this)

    /**
     * Operators other than =, in and >= act as <=, unlike the platform.
     */
    fun test(row: DynamicObject): Boolean = when (cp) {
        "=" -> row[property] == value
        "in" -> (value as Collection<*>).contains(row[property])
        ">=" -> (row[property] as Comparable<Any>) >= value!!
        else -> (row[property] as Comparable<Any>) <= value!!
    } && joined.all { it.test(row) }

    override fun toString() = "$property $cp $value"
}
