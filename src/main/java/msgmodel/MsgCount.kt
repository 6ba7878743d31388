package msgmodel

/**
 * 消息数：某一类消息的未读数
 */
class MsgCount(val msgTabType: Int, val unreadCount: Int)
