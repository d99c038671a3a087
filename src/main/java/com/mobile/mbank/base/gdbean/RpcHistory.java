package com.mobile.mbank.base.gdbean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * RPC响应缓存：name为请求的MD5，value为Base64编码的响应
 */
@Entity
public class RpcHistory {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String value;

    @Generated
    public RpcHistory(Long id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    @Generated
    public RpcHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
