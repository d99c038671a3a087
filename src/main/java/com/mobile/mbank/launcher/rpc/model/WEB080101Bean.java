/*
 * Holds one page of a product-listing reply: a request id, a total count, an error code and
 * message, and a list of on-sale product records. Each record is a flat set of String fields with
 * public getters and setters. Every value, including amounts, dates, limits and flags, is kept as
 * raw text, so any parsing or comparison is left to the caller. The fields are public, so reading
 * or writing them directly has the same effect as using the accessors. Each product record can
 * also turn itself into a name-to-text map through getMapParams, which reads its fields by
 * reflection rather than through the getters.
 */
package com.mobile.mbank.launcher.rpc.model;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Accessors are plain pass-throughs with no validation or defaults; a field that was never set
 * stays null and its getter returns null.
 */
public class WEB080101Bean {

    /**
     * Nothing here ties this count to the size of salingProList; it is stored as text and never
     * parsed.
     */
    public String totalSize;
    public String reqId;
    /**
     * Error code and message are only stored; nothing in this class checks them, so any success
     * check happens in the caller before it relies on salingProList.
     */
    public String errorCode;
    public String errorMsg;
    /**
     * Null until set; a caller that iterates it needs to check for null first.
     */
    public List<SalingProListBean> salingProList;

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this bean's contents.
     */
    public List<SalingProListBean> getSalingProList() {
        return salingProList;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getSalingProList.
     */
    public void setSalingProList(List<SalingProListBean> salingProList) {
        this.salingProList = salingProList;
    }

    /**
     * Static nested, so an instance carries no reference to an enclosing WEB080101Bean and can be
     * created on its own; no outer-instance field shows up in getMapParams.
     */
    public static class SalingProListBean {
        /**
         * Each field name is also the key getMapParams emits for it, so renaming a field changes
         * the key that callers look up in that map.
         */
        public String prdcode;  //产品代码
        public String tacode;  //TA代码
        public String prdname;  //产品名称
        public String issPrice;  //份额面值
        public String ipostartdate;  //发售期开始日期
        public String ipoenddate;  //发售期结束日期
        public String estabdate;  //成立日期
        public String prdscale;  //募集限额
        public String totvol;  //最高基金份额
        public String reddays;  //赎回款日期
        public String refunddays;  //退款日期
        public String faildays;  //成立日期
        public String ominred;  //赎回最小份额
        public String omaxred;  //赎回最大份额
        public String ofirstamt;  //首次投资最小金额
        public String oappamt;  //追加投资最小金额
        public String prdsponsor;  //证券发行人
        public String prdtrustee;  //基金托管人
        public String prdmanager;  //基金管理人
        public String currtype;  //币种
        public String opentime;  //开放日开始时间
        public String closetime;  //开放日结束时间
        public String convflag;  //转换标志
        public String channels;  //产品所属销售渠道
        public String prdattr;  //产品类型
        public String risklevel;  //产品风险等级
        public String status;  //产品状态
        /**
         * The underscore name is kept as it stands; getMapParams keys this value as debit_account,
         * unlike camel-case keys such as issPrice or riskName.
         */
        public String debit_account;  //借记账户
        public String enabletrans;  //启用交易标志
        public String prdenddate;  //  产品到期日期
        public String gtypea;  //  一级分类
        public String gtypeaname;  //  一级分类名称
        public String gtypeb;  //  二级分类
        public String gtypebname;  //  二级分类名称
        public String gtypec;  //  三级分类
        public String gtypecname;  //  三级分类名称
        public String sellertype;  //  销售方式
        public String sellertypename;  //  销售方式名称
        public String totlimit;  //  基金总交易限额
        public String totlocal;  //当日已经预占的额度
        public String totuselimit;  //  可用额度
        public String orguselimit;  //  原始额度
        public String adjustuselimit;  //  现有额度
        public String enddate;  //  发售结束日期
        public String endtime;    //截止时间
        public String totorguseamt;  //原始交易额度占用
        public String cashflag;  //超购比例接受标识
        public String installow;  //最小定投金额维护
        public String shareclass;  //申赎基金收费方式
        public String dirfreedate;  //免费转入日期
        public String interestdays;  //起息日
        public String protocolname;  //协议名称
        public String guestrate;  //认购费
        public String incomedate;  //保本整数日期
        public String transway;  //交易所
        public String typeno;  //收益序号
        public String typename;  //收益名称
        public String salestatus;  //销售状态
        public String prdtemplate;  //产品模板
        public String modelcomment;  //风险提示
        public String prdminbala;  //产品最小可赎回份额
        public String prdmaxbala;  //基金最小持有份额
        public String incomeenddate;  //预期年化收益特定值
        public String omaxaccamt;  //最高可转入金额
        public String omaxamt;  //最高可转出金额
        public String iscycleprd;  //产品是否为周期性开放型产品
        public String clientgroups;  //发售群体

        public String getPrdcode() {
            return prdcode;
        }

        public void setPrdcode(String prdcode) {
            this.prdcode = prdcode;
        }

        /**
         * Reads prdtype, which is declared further down; a field is visible to every method of its
         * class wherever it appears.
         */
        public String getPrdtype() {
            return prdtype;
        }

        public void setPrdtype(String prdtype) {
            this.prdtype = prdtype;
        }

        /**
         * Declared among the accessors rather than with the other fields; its position has no
         * effect on the getters, setters or getMapParams, which still includes it.
         */
        public String prdtype;  //产品类型

        public String getTacode() {
            return tacode;
        }

        public void setTacode(String tacode) {
            this.tacode = tacode;
        }

        public String getPrdname() {
            return prdname;
        }

        public void setPrdname(String prdname) {
            this.prdname = prdname;
        }

        public String getIssPrice() {
            return issPrice;
        }

        public void setIssPrice(String issPrice) {
            this.issPrice = issPrice;
        }

        public String getIpostartdate() {
            return ipostartdate;
        }

        public void setIpostartdate(String ipostartdate) {
            this.ipostartdate = ipostartdate;
        }

        public String getIpoenddate() {
            return ipoenddate;
        }

        public void setIpoenddate(String ipoenddate) {
            this.ipoenddate = ipoenddate;
        }

        public String getEstabdate() {
            return estabdate;
        }

        public void setEstabdate(String estabdate) {
            this.estabdate = estabdate;
        }

        public String getPrdscale() {
            return prdscale;
        }

        public void setPrdscale(String prdscale) {
            this.prdscale = prdscale;
        }

        public String getTotvol() {
            return totvol;
        }

        public void setTotvol(String totvol) {
            this.totvol = totvol;
        }

        public String getReddays() {
            return reddays;
        }

        public void setReddays(String reddays) {
            this.reddays = reddays;
        }

        public String getRefunddays() {
            return refunddays;
        }

        public void setRefunddays(String refunddays) {
            this.refunddays = refunddays;
        }

        public String getFaildays() {
            return faildays;
        }

        public void setFaildays(String faildays) {
            this.faildays = faildays;
        }

        public String getOminred() {
            return ominred;
        }

        public void setOminred(String ominred) {
            this.ominred = ominred;
        }

        public String getOmaxred() {
            return omaxred;
        }

        public void setOmaxred(String omaxred) {
            this.omaxred = omaxred;
        }

        public String getOfirstamt() {
            return ofirstamt;
        }

        public void setOfirstamt(String ofirstamt) {
            this.ofirstamt = ofirstamt;
        }

        public String getOappamt() {
            return oappamt;
        }

        public void setOappamt(String oappamt) {
            this.oappamt = oappamt;
        }

        public String getPrdsponsor() {
            return prdsponsor;
        }

        public void setPrdsponsor(String prdsponsor) {
            this.prdsponsor = prdsponsor;
        }

        public String getPrdtrustee() {
            return prdtrustee;
        }

        public void setPrdtrustee(String prdtrustee) {
            this.prdtrustee = prdtrustee;
        }

        public String getPrdmanager() {
            return prdmanager;
        }

        public void setPrdmanager(String prdmanager) {
            this.prdmanager = prdmanager;
        }

        public String getCurrtype() {
            return currtype;
        }

        public void setCurrtype(String currtype) {
            this.currtype = currtype;
        }

        public String getOpentime() {
            return opentime;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        public String getClosetime() {
            return closetime;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
        }

        public String getConvflag() {
            return convflag;
        }

        public void setConvflag(String convflag) {
            this.convflag = convflag;
        }

        public String getChannels() {
            return channels;
        }

        public void setChannels(String channels) {
            this.channels = channels;
        }

        public String getPrdattr() {
            return prdattr;
        }

        public void setPrdattr(String prdattr) {
            this.prdattr = prdattr;
        }

        public String getRisklevel() {
            return risklevel;
        }

        public void setRisklevel(String risklevel) {
            this.risklevel = risklevel;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Accessor names mirror the field spelling, underscore included.
         */
        public String getDebit_account() {
            return debit_account;
        }

        public void setDebit_account(String debit_account) {
            this.debit_account = debit_account;
        }

        public String getEnabletrans() {
            return enabletrans;
        }

        public void setEnabletrans(String enabletrans) {
            this.enabletrans = enabletrans;
        }

        public String getPrdenddate() {
            return prdenddate;
        }

        public void setPrdenddate(String prdenddate) {
            this.prdenddate = prdenddate;
        }

        public String getGtypea() {
            return gtypea;
        }

        public void setGtypea(String gtypea) {
            this.gtypea = gtypea;
        }

        public String getGtypeaname() {
            return gtypeaname;
        }

        public void setGtypeaname(String gtypeaname) {
            this.gtypeaname = gtypeaname;
        }

        public String getGtypeb() {
            return gtypeb;
        }

        public void setGtypeb(String gtypeb) {
            this.gtypeb = gtypeb;
        }

        public String getGtypebname() {
            return gtypebname;
        }

        public void setGtypebname(String gtypebname) {
            this.gtypebname = gtypebname;
        }

        public String getGtypec() {
            return gtypec;
        }

        public void setGtypec(String gtypec) {
            this.gtypec = gtypec;
        }

        public String getGtypecname() {
            return gtypecname;
        }

        public void setGtypecname(String gtypecname) {
            this.gtypecname = gtypecname;
        }

        public String getSellertype() {
            return sellertype;
        }

        public void setSellertype(String sellertype) {
            this.sellertype = sellertype;
        }

        public String getSellertypename() {
            return sellertypename;
        }

        public void setSellertypename(String sellertypename) {
            this.sellertypename = sellertypename;
        }

        public String getTotlimit() {
            return totlimit;
        }

        public void setTotlimit(String totlimit) {
            this.totlimit = totlimit;
        }

        public String getTotlocal() {
            return totlocal;
        }

        public void setTotlocal(String totlocal) {
            this.totlocal = totlocal;
        }

        public String getTotuselimit() {
            return totuselimit;
        }

        public void setTotuselimit(String totuselimit) {
            this.totuselimit = totuselimit;
        }

        public String getOrguselimit() {
            return orguselimit;
        }

        public void setOrguselimit(String orguselimit) {
            this.orguselimit = orguselimit;
        }

        public String getAdjustuselimit() {
            return adjustuselimit;
        }

        public void setAdjustuselimit(String adjustuselimit) {
            this.adjustuselimit = adjustuselimit;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getTotorguseamt() {
            return totorguseamt;
        }

        public void setTotorguseamt(String totorguseamt) {
            this.totorguseamt = totorguseamt;
        }

        public String getCashflag() {
            return cashflag;
        }

        public void setCashflag(String cashflag) {
            this.cashflag = cashflag;
        }

        public String getInstallow() {
            return installow;
        }

        public void setInstallow(String installow) {
            this.installow = installow;
        }

        public String getShareclass() {
            return shareclass;
        }

        public void setShareclass(String shareclass) {
            this.shareclass = shareclass;
        }

        public String getDirfreedate() {
            return dirfreedate;
        }

        public void setDirfreedate(String dirfreedate) {
            this.dirfreedate = dirfreedate;
        }

        public String getInterestdays() {
            return interestdays;
        }

        public void setInterestdays(String interestdays) {
            this.interestdays = interestdays;
        }

        public String getProtocolname() {
            return protocolname;
        }

        public void setProtocolname(String protocolname) {
            this.protocolname = protocolname;
        }

        public String getGuestrate() {
            return guestrate;
        }

        public void setGuestrate(String guestrate) {
            this.guestrate = guestrate;
        }

        public String getIncomedate() {
            return incomedate;
        }

        public void setIncomedate(String incomedate) {
            this.incomedate = incomedate;
        }

        public String getTransway() {
            return transway;
        }

        public void setTransway(String transway) {
            this.transway = transway;
        }

        public String getTypeno() {
            return typeno;
        }

        public void setTypeno(String typeno) {
            this.typeno = typeno;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getSalestatus() {
            return salestatus;
        }

        public void setSalestatus(String salestatus) {
            this.salestatus = salestatus;
        }

        public String getPrdtemplate() {
            return prdtemplate;
        }

        public void setPrdtemplate(String prdtemplate) {
            this.prdtemplate = prdtemplate;
        }

        public String getModelcomment() {
            return modelcomment;
        }

        public void setModelcomment(String modelcomment) {
            this.modelcomment = modelcomment;
        }

        public String getPrdminbala() {
            return prdminbala;
        }

        public void setPrdminbala(String prdminbala) {
            this.prdminbala = prdminbala;
        }

        public String getPrdmaxbala() {
            return prdmaxbala;
        }

        public void setPrdmaxbala(String prdmaxbala) {
            this.prdmaxbala = prdmaxbala;
        }

        public String getIncomeenddate() {
            return incomeenddate;
        }

        public void setIncomeenddate(String incomeenddate) {
            this.incomeenddate = incomeenddate;
        }

        public String getOmaxaccamt() {
            return omaxaccamt;
        }

        public void setOmaxaccamt(String omaxaccamt) {
            this.omaxaccamt = omaxaccamt;
        }

        public String getOmaxamt() {
            return omaxamt;
        }

        public void setOmaxamt(String omaxamt) {
            this.omaxamt = omaxamt;
        }

        public String getIscycleprd() {
            return iscycleprd;
        }

        public void setIscycleprd(String iscycleprd) {
            this.iscycleprd = iscycleprd;
        }

        public String getClientgroups() {
            return clientgroups;
        }

        public void setClientgroups(String clientgroups) {
            this.clientgroups = clientgroups;
        }

        public String getControlflag() {
            return controlflag;
        }

        public void setControlflag(String controlflag) {
            this.controlflag = controlflag;
        }

        public String getCycledays() {
            return cycledays;
        }

        public void setCycledays(String cycledays) {
            this.cycledays = cycledays;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }

        public String getTaname() {
            return taname;
        }

        public void setTaname(String taname) {
            this.taname = taname;
        }

        public String getRiskName() {
            return riskName;
        }

        public void setRiskName(String riskName) {
            this.riskName = riskName;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public String getOsubunit() {
            return osubunit;
        }

        public void setOsubunit(String osubunit) {
            this.osubunit = osubunit;
        }

        public String getOminconvvol() {
            return ominconvvol;
        }

        public void setOminconvvol(String ominconvvol) {
            this.ominconvvol = ominconvvol;
        }

        public String getOmininvestamt() {
            return omininvestamt;
        }

        public void setOmininvestamt(String omininvestamt) {
            this.omininvestamt = omininvestamt;
        }

        public String getOminhold() {
            return ominhold;
        }

        public void setOminhold(String ominhold) {
            this.ominhold = ominhold;
        }

        public String getTopflag() {
            return topflag;
        }

        public void setTopflag(String topflag) {
            this.topflag = topflag;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getModelcommentTemp() {
            return modelcommentTemp;
        }

        public void setModelcommentTemp(String modelcommentTemp) {
            this.modelcommentTemp = modelcommentTemp;
        }

        /**
         * This group is declared after its accessors; as with prdtype, placement does not change
         * what the accessors or getMapParams see.
         */
        public String controlflag;  //控制标识
        public String cycledays;  //周期天数
        public String orderdate;  //产品预约期截止日期
        public String taname;  //TA简称
        public String riskName;  //产品风险等级
        public String statusname;  //状态名称
        public String osubunit;  //份额单位
        public String ominconvvol;  //转换最小份额
        public String omininvestamt;  //最低投资金额
        public String ominhold;  //最低持有量
        public String topflag;  //推荐标志
        public String filepath;  //销售协议
        /**
         * Like every other field, this one is included in getMapParams, so a value held here
         * travels with the map too.
         */
        public String modelcommentTemp;  //产品模板临时存放

        /**
         * Builds a map from field name to String.valueOf of the field's current value, covering
         * fields declared by the runtime class and by its direct superclass only. For a plain
         * SalingProListBean the superclass is Object, which declares no fields, so the map holds
         * exactly this class's fields. Unset fields map to the text null, not to a Java null:
         * prdcode set to A1 with tacode unset gives prdcode to A1 and tacode to null. The filled
         * result is a HashMap with no key order.
         */
        public Map<String, String> getMapParams() {
            // getClass gives the runtime type, so for a subclass instance the subclass's own
            // fields are read first and this class becomes the superclass.
            Class<? extends SalingProListBean> clazz = this.getClass();
            // Only one level up is read; fields declared two or more levels above the runtime
            // class are left out.
            Class<? extends Object> superclass = clazz.getSuperclass();
            // Default result is the immutable empty map; a put on it throws
            // UnsupportedOperationException.
            Map<String, String> map = Collections.emptyMap();
            // getDeclaredFields returns fields of every access level, static ones included, but
            // none inherited.
            Field[] fields = clazz.getDeclaredFields();
            Field[] superfields = superclass.getDeclaredFields();
            // The length test looks only at the runtime class's own fields: a subclass that
            // declares none skips both loops and gets the empty map, even though its inherited
            // fields hold values.
            if (fields != null && fields.length != 0) {
                // A new mutable map replaces the empty default, so from here the caller gets a
                // HashMap it can modify.
                map = new HashMap<String, String>();
                // One try wraps both loops, so an exception on any field stops all remaining
                // fields, the superclass pass included, and the partly filled map is still
                // returned.
                try {
                    for (Field field : fields) {
                        // Only non-public fields need this, such as private ones a subclass might
                        // declare, since this class's own fields are public; an exception thrown
                        // by setAccessible is not among those caught below and propagates.
                        field.setAccessible(true);
                        // field.get returns the value as an Object and String.valueOf turns a null
                        // into the text null instead of failing; a static field is read the same
                        // way because get ignores the instance for it.
                        map.put(field.getName(), String.valueOf(field.get(this)));
                    }
                    for (Field field : superfields) {
                        field.setAccessible(true);
                        // Runs after the own-field pass, so if the superclass declares a field
                        // with the same name as one in the subclass, the superclass value
                        // overwrites the subclass value under that key.
                        map.put(field.getName(), String.valueOf(field.get(this)));
                    }
                } catch (IllegalAccessException e) {
                    // Errors are only printed and not rethrown, so a caller cannot tell a partial
                    // map from a complete one.
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
            // Returns either the immutable empty map or the filled HashMap; the result is never
            // null.
            return map;
        }
    }
}
