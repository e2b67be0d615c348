// Stand-in for the Umeng social SDK's controller that its listeners are created for (a type only).
package com.umeng.socialize.action;

class ShareController {
}
