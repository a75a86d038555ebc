/*
 * Splits the raw PayTask.pay() string into its resultStatus and result values; both stay null for
 * null input or a missing key.
 */
package healthy;

/**
 * 支付宝支付结果：把 PayTask.pay() 返回的 resultStatus={..};memo={..};result={..} 拆开。
 */
public class Result {
	private String resultStatus;
	private String result;

	public Result(String rawResult) {
		if (rawResult == null) {
			return;
		}
		// 只在下一个 "键={" 前的分号处切开，result 里的分号不受影响
		for (String part : rawResult.split(";(?=(resultStatus|memo|result)=\\{)")) {
			int start = part.indexOf("={");
			if (start < 0 || !part.endsWith("}")) {
				continue;
			}
			String key = part.substring(0, start);
			String value = part.substring(start + 2, part.length() - 1);
			if (key.equals("resultStatus")) {
				resultStatus = value;
			} else if (key.equals("result")) {
				result = value;
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
