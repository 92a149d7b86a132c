// Stand-in for the host platform.
package kd.bos.report

import kd.bos.form.control.Control
import kd.bos.form.events.HyperLinkClickListener

class ReportList : Control() {
    lateinit var listener: HyperLinkClickListener
    /**
     * Replaces any earlier listener, unlike the platform.
     */
    fun addHyperClickListener(listener: HyperLinkClickListener) { this.listener = listener }
}
