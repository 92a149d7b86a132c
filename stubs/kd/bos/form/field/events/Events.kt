// Stand-in for the host platform.
package kd.bos.form.field.events

import kd.bos.dataentity.metadata.IDataEntityProperty
import kd.bos.form.FormShowParameter

class BeforeF7SelectEvent(val property: IDataEntityProperty, val formShowParameter: FormShowParameter)

interface BeforeF7SelectListener {
    fun beforeF7Select(event: BeforeF7SelectEvent)
}
