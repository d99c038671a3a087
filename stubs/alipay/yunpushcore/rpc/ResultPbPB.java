// Stand-in for the mPaaS push core's ResultPbPB: the push server's answer to a bind or report call.
package alipay.yunpushcore.rpc;

public class ResultPbPB {
    public Boolean success;
    public String code;
    public String message;

    ResultPbPB(boolean success, String code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
