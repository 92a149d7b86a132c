// Stand-in for the host platform.
package kd.bos.form.events

import java.util.EventObject
import kd.bos.dataentity.entity.DynamicObject

class BeforeFieldPostBackEvent(source: Any, val value: Any?) : EventObject(source) {
    var isCancel = false
}

class HyperLinkClickEvent(val fieldName: String, val rowData: DynamicObject)

interface HyperLinkClickListener {
    fun hyperLinkClick(evt: HyperLinkClickEvent)
}
