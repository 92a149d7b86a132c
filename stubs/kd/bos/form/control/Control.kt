// Stand-in for the host platform.
package kd.bos.form.control

open class Control {
    var key = ""
}
