package sidepageui

import androidx.fragment.app.Fragment

/**
 * 首页侧边页的基类
 */
open class SidePageFragment : Fragment()
