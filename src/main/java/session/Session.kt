package session

/**
 * 一次页面会话；随 web 请求一起传递
 */
interface Session
