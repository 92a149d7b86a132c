// Stand-in for the host platform.
package kd.bos.list

import kd.bos.form.FormShowParameter
import kd.bos.orm.query.QFilter

class ListShowParameter : FormShowParameter() {
    val listFilterParameter = ListFilterParameter()
}

class ListFilterParameter {
    val qFilters = ArrayList<QFilter>()
}
