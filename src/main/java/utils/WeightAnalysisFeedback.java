/*
 * Turns seven body-composition readings, passed as numeric strings, into one Chinese verdict line
 * that rates each reading as low, normal or high. The single static method reads the shared
 * MyApplication.sex and MyApplication.age fields to pick its limits, so both must hold parseable
 * values before it is called. Each reading is parsed, compared with its band, and a segment of
 * name, raw text, unit and verdict is appended to a fixed prefix. The order is always BMI, body
 * fat, water, muscle, bone, metabolism, visceral fat.
 */
package utils;

import com.jalralio.bswk.MyApplication;

/**
 * Holds no state; it only groups the static analysis method below.
 */
public class WeightAnalysisFeedback {

    // 判断身体脂肪率等
    public static String getAnalysisResult(String bmi,String stzhifang,String shuifen,
                                           String jirou,String guge,String daixie,String nzzhifang){
        // Every segment is concatenated onto this prefix, and the string is returned only after
        // all seven readings are rated; a non-numeric argument makes Double.parseDouble throw
        // NumberFormatException, so the caller gets an exception rather than a partial result.
        String resultString = "  分析结果：";
        // Only the exact value "1" selects this table; any other sex value goes to the else
        // branch, and a null sex throws NullPointerException here before any reading is parsed.
        if (MyApplication.sex.equals("1")){     // BMI
            // Low uses strict less-than and normal uses inclusive bounds, so a reading exactly on
            // a limit counts as normal: "18.5" and "24" both give 正常, while "24.01" gives 偏高. The
            // argument text itself is written into the segment, so "22.50" stays "22.50". A string
            // such as "NaN" fails both comparisons and lands in the high branch.
            if (Double.parseDouble(bmi)<18.5){
                resultString= resultString + "BMI-"+bmi+"-偏低；";
            }else if (18.5<=Double.parseDouble(bmi)&&Double.parseDouble(bmi)<=24){
                resultString= resultString + "BMI-"+bmi+"-正常；";
            }else{
                resultString= resultString + "BMI-"+bmi+"-偏高；";
            }
            // 1身体脂肪率
            if (Integer.parseInt(MyApplication.age)<30){
                if (Double.parseDouble(stzhifang)<17){
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-偏低；";
                }else if (17<=Double.parseDouble(stzhifang)&&Double.parseDouble(stzhifang)<=22){
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-正常；";
                }else{
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-偏高；";
                }
            }else{
                if (Double.parseDouble(stzhifang)<19){
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-偏低；";
                }else if (19<=Double.parseDouble(stzhifang)&&Double.parseDouble(stzhifang)<=24){
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-正常；";
                }else{
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-偏高；";
                }
            }
            // 2 水分
            if (Integer.parseInt(MyApplication.age)<30){
                if (Double.parseDouble(shuifen)<53.6){
                    resultString= resultString + "水分-"+shuifen+"%-偏低；";
                }else if (53.6<=Double.parseDouble(shuifen)&&Double.parseDouble(shuifen)<=57){
                    resultString= resultString + "水分-"+shuifen+"%-正常；";
                }else{
                    resultString= resultString + "水分-"+shuifen+"%-偏高；";
                }
            }else{
                if (Double.parseDouble(shuifen)<52.3){
                    resultString= resultString + "水分-"+shuifen+"%-偏低；";
                }else if (52.3<=Double.parseDouble(shuifen)&&Double.parseDouble(shuifen)<=55.6) {
                    resultString = resultString + "水分-" + shuifen + "%-正常；";
                }else{
                    resultString = resultString + "水分-" + shuifen + "%-偏高；";
                }
            }
            // 3肌肉
            if (Double.parseDouble(jirou)<31){
                resultString= resultString + "肌肉-"+jirou+"kg-偏低；";
            }else if (31<=Double.parseDouble(jirou)&&Double.parseDouble(jirou)<=34){
                resultString= resultString + "肌肉-"+jirou+"kg-正常；";
            }else{
                resultString= resultString + "肌肉-"+jirou+"kg-偏高；";
            }
            // 4骨骼
            if (Integer.parseInt(MyApplication.age)<39){
                if (Double.parseDouble(guge)<1.93){
                    resultString= resultString + "骨骼-"+guge+"kg-偏低；";
                }else if (1.93<=Double.parseDouble(guge)&&Double.parseDouble(guge)<=2.88){
                    resultString= resultString + "骨骼-"+guge+"kg-正常；";
                }else{
                    resultString= resultString + "骨骼-"+guge+"kg-偏高；";
                }
            }else if (39<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<60){
                if (Double.parseDouble(guge)<2.24){
                    resultString= resultString + "骨骼-"+guge+"kg-偏低；";
                }else if (2.24<=Double.parseDouble(guge)&&Double.parseDouble(guge)<=3.36){
                    resultString= resultString + "骨骼-"+guge+"kg-正常；";
                }else{
                    resultString= resultString + "骨骼-"+guge+"kg-偏高；";
                }
            }else{
                // Ages 60 and over; for example, age 65 with "2.3" is below 2.48 and is rated 偏低.
                if (Double.parseDouble(guge)<2.48){
                    resultString= resultString + "骨骼-"+guge+"kg-偏低；";
                }else if (2.48<=Double.parseDouble(guge)&&Double.parseDouble(guge)<=3.72){
                    resultString= resultString + "骨骼-"+guge+"kg-正常；";
                }else{
                    resultString= resultString + "骨骼-"+guge+"kg-偏高；";
                }
            }
            // 5代谢
            if (6<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=8){
                if (Double.parseDouble(daixie)<872){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (872<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1308){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (9<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=11){
                if (Double.parseDouble(daixie)<1032){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (1032<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1548){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (12<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=14){
                if (Double.parseDouble(daixie)<1184){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (1184<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1776){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (15<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=17){
                if (Double.parseDouble(daixie)<1288){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (1288<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1932){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (18<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=29){
                if (Double.parseDouble(daixie)<1240){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (1240<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1860){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (30<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=49){
                if (Double.parseDouble(daixie)<1200){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (1200<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1800){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (50<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=69){
                if (Double.parseDouble(daixie)<1080){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (1080<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1620){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else{   // 70岁以上及6岁以下
                if (Double.parseDouble(daixie)<976){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (976<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1460){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }
            // 6内脏脂肪
            if (9<Double.parseDouble(nzzhifang)){
                resultString= resultString + "内脏脂肪-"+nzzhifang+"-偏高；";
            }else if (1<=Double.parseDouble(nzzhifang)&&Double.parseDouble(nzzhifang)<=9){
                resultString= resultString + "内脏脂肪-"+nzzhifang+"-正常；";
            }else{
                resultString= resultString + "内脏脂肪-"+nzzhifang+"-偏低；";
            }
        }else{  // 女
            // BMI limits match the "1" table exactly, 18.5 to 24 inclusive, so sex only changes
            // the limits of the later readings.
            if (Double.parseDouble(bmi)<18.5){
                resultString= resultString + "BMI-"+bmi+"-偏低；";
            }else if (18.5<=Double.parseDouble(bmi)&&Double.parseDouble(bmi)<=24){
                resultString= resultString + "BMI-"+bmi+"-正常；";
            }else{
                resultString= resultString + "BMI-"+bmi+"-偏高；";
            }
            // 1身体脂肪率
            if (Integer.parseInt(MyApplication.age)<30){
                if (Double.parseDouble(stzhifang)<23.1){
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-偏低；";
                }else if (23.1<=Double.parseDouble(stzhifang)&&Double.parseDouble(stzhifang)<=28){
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-正常；";
                }else{
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-偏高；";
                }
            }else{
                if (Double.parseDouble(stzhifang)<23.1){
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-偏低；";
                }else if (23.1<=Double.parseDouble(stzhifang)&&Double.parseDouble(stzhifang)<=30){
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-正常；";
                }else{
                    resultString= resultString + "身体脂肪-"+stzhifang+"%-偏高；";
                }
            }
            // 2 水分
            if (Integer.parseInt(MyApplication.age)<30){
                if (Double.parseDouble(shuifen)<49.5){
                    resultString= resultString + "水分-"+shuifen+"%-偏低；";
                }else if (49.5<=Double.parseDouble(shuifen)&&Double.parseDouble(shuifen)<=52.9) {
                    resultString = resultString + "水分-" + shuifen + "%-正常；";
                }else{
                    resultString = resultString + "水分-" + shuifen + "%-偏高；";
                }
            }else{
                if (Double.parseDouble(shuifen)<48.1){
                    resultString= resultString + "水分-"+shuifen+"%-偏低；";
                }else if (48.1<=Double.parseDouble(shuifen)&&Double.parseDouble(shuifen)<=51.5) {
                    resultString = resultString + "水分-" + shuifen + "%-正常；";
                }else{
                    resultString = resultString + "水分-" + shuifen + "%-偏高；";
                }
            }
            // 3肌肉
            if (Double.parseDouble(jirou)<25){
                resultString= resultString + "肌肉-"+jirou+"kg-偏低；";
            }else if (25<=Double.parseDouble(jirou)&&Double.parseDouble(jirou)<=27){
                resultString= resultString + "肌肉-"+jirou+"kg-正常；";
            }else{
                resultString= resultString + "肌肉-"+jirou+"kg-偏高；";
            }
            // 4骨骼
            if (Integer.parseInt(MyApplication.age)<39){
                if (Double.parseDouble(guge)<1.3){
                    resultString= resultString + "骨骼-"+guge+"kg-偏低；";
                }else if (1.3<=Double.parseDouble(guge)&&Double.parseDouble(guge)<=2){
                    resultString= resultString + "骨骼-"+guge+"kg-正常；";
                }else{
                    resultString= resultString + "骨骼-"+guge+"kg-偏高；";
                }
            }else if (39<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<60){
                if (Double.parseDouble(guge)<1.68){
                    resultString= resultString + "骨骼-"+guge+"kg-偏低；";
                }else if (1.68<=Double.parseDouble(guge)&&Double.parseDouble(guge)<=2.52){
                    resultString= resultString + "骨骼-"+guge+"kg-正常；";
                }else{
                    resultString= resultString + "骨骼-"+guge+"kg-偏高；";
                }
            }else{
                if (Double.parseDouble(guge)<1.93){
                    resultString= resultString + "骨骼-"+guge+"kg-偏低；";
                }else if (1.93<=Double.parseDouble(guge)&&Double.parseDouble(guge)<=2.88){
                    resultString= resultString + "骨骼-"+guge+"kg-正常；";
                }else{
                    resultString= resultString + "骨骼-"+guge+"kg-偏高；";
                }
            }
            // 5代谢
            if (6<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=8){
                if (Double.parseDouble(daixie)<800){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (800<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1200){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (9<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=11){
                if (Double.parseDouble(daixie)<944){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (944<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1416){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (12<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=14){
                if (Double.parseDouble(daixie)<1072){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (1072<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1608){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (15<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=17){
                if (Double.parseDouble(daixie)<1040){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (1040<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1560){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (18<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=29){
                if (Double.parseDouble(daixie)<968){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (968<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1450){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (30<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=49){
                if (Double.parseDouble(daixie)<936){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (936<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1404){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else if (50<=Integer.parseInt(MyApplication.age) && Integer.parseInt(MyApplication.age)<=69){
                if (Double.parseDouble(daixie)<888){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (888<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1332){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }else{  // 70岁以上及6岁以下
                if (Double.parseDouble(daixie)<808){
                    resultString= resultString + "代谢-"+daixie+"kcal-偏低；";
                }else if (808<=Double.parseDouble(daixie)&&Double.parseDouble(daixie)<=1212){
                    resultString= resultString + "代谢-"+daixie+"kcal-正常；";
                }else{
                    resultString= resultString + "代谢-"+daixie+"kcal-偏高；";
                }
            }
            // 6内脏脂肪
            if (9<Double.parseDouble(nzzhifang)){
                resultString= resultString + "内脏脂肪-"+nzzhifang+"-偏高。";
            }else if (1<=Double.parseDouble(nzzhifang)&&Double.parseDouble(nzzhifang)<=9){
                resultString= resultString + "内脏脂肪-"+nzzhifang+"-正常。";
            }else{
                resultString= resultString + "内脏脂肪-"+nzzhifang+"-偏低。";
            }
        }
        // Each rating step ends in an else, so a call that does not throw always returns the
        // prefix plus exactly seven segments, one per argument, in the fixed order.
        return resultString;
    }
}
