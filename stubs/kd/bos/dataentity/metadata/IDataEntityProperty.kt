// Stand-in for the host platform.
package kd.bos.dataentity.metadata

class IDataEntityProperty(val name: String)
