/*
 * Response body for member grade data: scalar grade and point strings, plus a list of per-grade
 * entries that each hold a number, a name and a point value.
 */
package com.mobile.mbank.launcher.rpc.model;

import java.util.List;

public class Mp6002BodyResultBean {

    /**
     * memberGrade : S001
     * availablePoint : 4100000
     * totalGradePoint :
     * upGradePoint : 0
     * gradeExpireTime : 2015-09-27
     * gradeNum : 1
     * gradePointNameList : [{"gradeNo":"S001","gradeName":"配资","gradePoint":"10000"}]
     */

    public String memberGrade;
    public String availablePoint;
    public String totalGradePoint;
    public String upGradePoint;
    public String gradeExpireTime;
    public String gradeNum;
    public List<GradePointNameList> gradePointNameList;


    /**
     * This is an inner (non-static) class, so each instance is tied to an enclosing
     * Mp6002BodyResultBean.
     */
    public class GradePointNameList
    {
        public String gradeNo;
        public String gradeName;
        public String gradePoint;
    }


}
