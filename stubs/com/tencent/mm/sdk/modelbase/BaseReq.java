// Stand-in: the WeChat SDK's base request type.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
