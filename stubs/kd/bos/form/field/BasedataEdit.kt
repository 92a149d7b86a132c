// Stand-in for the host platform.
package kd.bos.form.field

import kd.bos.form.control.Control
import kd.bos.form.field.events.BeforeF7SelectListener

class BasedataEdit : Control() {
    lateinit var listener: BeforeF7SelectListener
    /**
     * Replaces any earlier listener; the platform keeps each one added.
     */
    fun addBeforeF7SelectListener(listener: BeforeF7SelectListener) { this.listener = listener }
}
