package com.peltelin.driver.util

import java.net.InetAddress

/**
 * 地址文本，去掉ipv6的scope后缀
 */
fun InetAddress.formatAddress(): String? = hostAddress?.substringBefore('%')
