// Stand-in for the host platform.
package kd.bos.algo

class DataSet : ArrayList<Array<Any?>>()
