// Stand-in for the Nebula H5 container's IH5TinyPopMenu (part of the mPaaS host): the pop-up menu of a title bar; this container has none.
package com.alipay.mobile.nebula.view;

public interface IH5TinyPopMenu {
}
