/*
 * Holds a response made of a status code, a message and a nested policy record.
 */
package com.ralvelio.paradise.model

class PolicyInfoModel {
    var code = 0

    var msg: String = ""

    var obj = PolicyInfoObjModel()

    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }
}
