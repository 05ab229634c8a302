/*
 * Holds one policy record, with every field defaulting to zero or an empty string.
 */
package com.ralvelio.paradise.model

class PolicyInfoObjModel {
    var id = 0

    var privUid: String = ""

    var privContent: String = ""

    var channelId: String = ""

    var channelName: String = ""

    var channelType: String = ""

    var pageUrl: String = ""

    var createDate: String = ""

    /**
     * Only pageUrl appears in the text form.
     */
    override fun toString(): String {
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }


}
