/*
 * Holds a batch's id, name, progress number and status as read-only values.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(val id: Int, val name: String, val progress: Int, val status: String)
