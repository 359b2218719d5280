/*
 * Holds constants shared across the code. They include the & separator that ConfigUtil splits
 * key.conf lines on, the key text CryptoUtil decodes for its DES cipher, JCE provider class names
 * and vendor tags, and line and field separators. There are also the bracketed section headers and
 * field lines of a certificate text layout, and the Chinese error messages for loading merchant
 * and SAND certificate files.
 */
package com.brivivan.crypto.util;

/**
 * @ClassName: Contants
 * @Description: 一些相关常量定义
 * 
 */
public class Contants {

	public static final int length = 4;

	/**
	 * String.split treats this as a regular expression, and & has no special meaning there, so it
	 * matches literally.
	 */
	public static final String DOUBLE_VERTICAL_MARKER = "&";

	/**
	 * CryptoUtil Base64-decodes this text and keeps only the first 8 decoded bytes as the DES key.
	 */
	public static final String CC_KEY = "CCKEYPLACEHOLDER";
	
	public static final String IBM_VENDOR = "IBM";
	
	public static final String SUN_VENDOR = "SUN";
	
	public static final String SUN_VENDOR_JCE = "com.sun.crypto.provider.SunJCE";
	
	public static final String IBM_VENDOR_JCE = "com.ibm.crypto.provider.IBMJCE";
	
	public static final String SPLIT_N = "\n";

	public static final String SPLIT_RN = "\r\n";

	public static final String SPLIT_SLASH = "/";

	public static final String SPLIT_IN_BAR = "-";

	public static final String SPLIT_EQUALS = "=";
	
	public static final String LINE_CERTIFICATE_TYPE = "[Certificate Type]";
	
	public static final String LINE_CERTIFICATE_Data = "[Certificate Data]";
	
	public static final String LINE_PUBLICKEY_INFO = "[Public Key Info]";
	
	public static final String LINE_PRIVATEKEY_INFO = "[Private Key Info]";
	
	public static final String LINE_CERTIFICATE_SIGNATURE = "[Certificate Signature]";

	/**
	 * Field lines in name=value form, split with SPLIT_EQUALS, that sit under the bracketed
	 * section headers above.
	 */
	public static final String LINE_CONTEXT_TYPE = "Type=SAND.509";
	
	public static final String LINE_CONTEXT_ISSURE = "Issuer=SAND";
	
	public static final String LINE_CONTEXT_SUBJECT_SAND = "Subject=SAND";
	
	public static final String LINE_CONTEXT_ALGORITHM = "md5WithRSAEncryption";
	
	/**
	 * The merchant messages cover a bad path, wrong standard type, wrong issuer, expired validity,
	 * mismatched merchant number and failed signature check; the SAND ones cover type, issuer,
	 * subject and signature.
	 */
	public static final String LOAD_KET_FILE_FILE_PATH_ERROR = "证书文件路径错误";
	
	public static final String LOAD_KET_FILE_MERCHANT_TYPE_ERROR = "商户证书标准类型错误";
	
	public static final String LOAD_KET_FILE_MERCHANT_ISSURE_ERROR = "商户证书发行方错误";
	
	public static final String LOAD_KET_FILE_MERCHANT_VALIDITY_ERROR = "商户证书不在有效期";
	
	public static final String LOAD_KET_FILE_MERCHANT_SUBJECT_ERROR = "商户号不匹配";
	
	public static final String LOAD_KET_FILE_MERCHANT_VERIFYSIGN_ERROR = "商户证书签名验证不通过";
	
	public static final String LOAD_KET_FILE_SAND_TYPE_ERROR = "杉德证书标准类型错误";
	
	public static final String LOAD_KET_FILE_SAND_ISSURE_ERROR = "杉德证书发行方错误";
	
	public static final String LOAD_KET_FILE_SAND_SUBJECT_ERROR = "杉德证书颁发给的对象错误";
	
	public static final String LOAD_KET_FILE_SAND_VERIFYSIGN_ERROR = "杉德证书签名验证不通过";
}
