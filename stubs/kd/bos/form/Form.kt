// Stand-in for the host platform.
package kd.bos.form

import java.util.Properties
import kd.bos.bill.OperationStatus
import kd.bos.form.control.Control

enum class ShowType { MainNewTabPage }

class OpenStyle {
    var showType: ShowType? = null
}

open class FormShowParameter {
    val customParams = HashMap<String, Any?>()
    val openStyle = OpenStyle()
    var formId: String? = null
    var status: OperationStatus? = null
}

class IDataModel : HashMap<String, Any?>() {
    fun getValue(key: String) = get(key)
}

class IFormView(formId: String) {
    val model = IDataModel()
    val formShowParameter = FormShowParameter()
    var shownForm: FormShowParameter? = null
    private val controls = Properties().also { it.load(javaClass.getResourceAsStream("/$formId.properties")) }
        .map { (key, type) -> (Class.forName(type as String).getConstructor().newInstance() as Control).also { it.key = key as String } }

    fun <T : Control> getControl(key: String) = controls.first { it.key == key } as T

    /**
     * Prints the tip instead of showing it on the page, ignoring duration.
     */
    fun showTipNotification(message: String, duration: Int) = println("tip: $message")

    fun updateView(key: String) {}

    /**
     * Only records the parameter; nothing opens.
     */
    fun showForm(parameter: FormShowParameter) { shownForm = parameter }
}
