// Stand-in for the host platform.
package kd.bos.bill

import kd.bos.form.FormShowParameter

enum class OperationStatus { VIEW }

class BillShowParameter : FormShowParameter() {
    var pkId: Any? = null
}
