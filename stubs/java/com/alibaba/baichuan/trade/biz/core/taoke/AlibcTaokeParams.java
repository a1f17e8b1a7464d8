// Stand-in for the Alibaba Baichuan trade SDK's AlibcTaokeParams: the affiliate (taoke) pid,
// adzone id and extra params of a page.
package com.alibaba.baichuan.trade.biz.core.taoke;

import java.util.Map;

public class AlibcTaokeParams {
    public String pid;
    public String adzoneid;
    public Map<String, String> extraParams;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setAdzoneid(String adzoneid) {
        this.adzoneid = adzoneid;
    }

    public boolean isPidExist() {
        return pid != null && !pid.isEmpty();
    }
}
