/*
 * Generates a 1024-bit RSA key pair for a merchant identifier and writes its public and private
 * parts as two encrypted files. geneKey stores the identifier and the hex forms of the modulus,
 * private exponent and public exponent in the static keyParams map. saveKey then fills text
 * templates from that map through matRepStr, puts the zero-padded byte length in front of each
 * result, encrypts it with SandAPICipher.en3des and writes it out. geneKey must run before
 * saveKey, and since keyParams is static, every instance shares the values from the latest geneKey
 * call. main collects the identifier and two directories, then runs both steps.
 */
package com.brivivan.crypto.rsa;

import com.brivivan.crypto.secret.SandAPICipher;
import com.brivivan.crypto.util.ByteUtil;
import com.brivivan.crypto.util.Contants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

	/**
	* 生成商户秘钥工具类，拥有一些内部方法及常量属性，但在对外提供了main方法及提供了geneKey方法
	*/
public class MerchantKey {
	 
	 //算法参数
	 private static final String ALGORITHM = "RSA";//运算法则

	 
	 //保存密钥所用的参数
	 private static Map keyParams =new HashMap();

	 //公钥文件模版数据
	 private static final String LINE1="[certificate]";
	 private static final String LINE2="IssuedBy=SAND";
	 /**
	  * Each ${param_xxx} placeholder in these template lines names a keyParams entry, and
	  * matRepStr replaces the placeholder with that entry.
	  */
	 private static final String LINE3="IssuedTo=${param_mId}";
	 //私钥
	 private static final String PRIV_LINE4="[private key]";
	 //公钥
	 private static final String PUB_LINE4="[public key]";
	 private static final String LINE5="N=${param_N}";
	 private static final String PRIV_LINE6="d=${param_d}";
	 private static final String PUB_LINE6="e=${param_e}";
	 private static final String SEPARATION = "\n";
	 /**
	  * A placeholder is "${", word characters, an underscore, word characters, then "}", so
	  * "${param_N}" matches and yields the name param_N.
	  */
	 private static final String TARGET ="\\$\\{\\w+\\_\\w+\\}" ;
	 /**
	  * The public file name is the identifier followed by this suffix, e.g.
	  * "888002148160001pk.cer"; the private file uses only its own suffix, without the identifier.
	  */
	 private static final String PUBFILEENDWITH = "pk.cer"; //公钥具体文件名后缀
	 private static final String PRIFILEENDWITH = "merpk.cer"; //私钥具体文件名后缀

	 private static final String TYPE_M="M"; //商户端秘钥
	 private static final String TYPE_S="S"; //支付端秘钥
	 
	 
	 
	 /**
	 * 定义参数:商户标识(param_mId),N(param_N),私钥(param_d)，公钥(param_e)
	 * @param mId
	 * @throws Exception
	 */
	 public void geneKey(String mId) throws Exception{
		 KeyPairGenerator kpg = KeyPairGenerator.getInstance(ALGORITHM);

		 SecureRandom random = new SecureRandom();
		 random.nextBytes(mId.getBytes());
		 // The 1024-bit size is why 256 hex digits is the full width used for N and d below.
		 kpg.initialize(1024, random);
		 
		 KeyPair kp = kpg.genKeyPair();
		 RSAPublicKey pubK = (RSAPublicKey) kp.getPublic();
		 RSAPrivateKey prik = (RSAPrivateKey) kp.getPrivate();
		 
		 BigInteger pM = pubK.getModulus();
		 BigInteger pE = pubK.getPublicExponent();
		 
		 BigInteger rE = prik.getPrivateExponent();
		 
		 
		 // These are left-padded below to fixed widths; e.g. an exponent of 65537 is "10001" in
		 // hex and becomes "010001".
		 String N_STR_16 = pM.toString(16).toUpperCase();//N的16进制形式
		 String D_STR_16 = rE.toString(16).toUpperCase();//私钥的16进制形式
		 String E_STR_16 = pE.toString(16).toUpperCase();//公钥的16进制形式
		 
		 while(N_STR_16.length()<256)N_STR_16 = "0"+N_STR_16;//N 左补零凑足256位
		 while(D_STR_16.length()<256)D_STR_16 = "0"+D_STR_16;//私钥左补零凑足256位
		 while(E_STR_16.length()<6)E_STR_16 = "0"+E_STR_16;//公钥左补零凑足6位
		 
		 System.out.println("N_STR 16="+N_STR_16);
		 System.out.println("E_STR 16="+E_STR_16);
		 
		 //密钥参数
		 keyParams.put("param_mId", mId);
		 keyParams.put("param_N", N_STR_16);
		 keyParams.put("param_d", D_STR_16);
		 keyParams.put("param_e", E_STR_16);
	 }
	 
	 /**
	  * 保存本地
	  */
	 private void saveKey(String publicKeyPath,String privateKeyPath,String type){
		 //公钥文件
		 FileOutputStream fopub=null;
		 try {
			  // An existing file of the same name is deleted first; a failure to open is only
			  // printed and leaves the stream null.
			  File pubfile = new File(publicKeyPath+File.separator+keyParams.get("param_mId")+PUBFILEENDWITH);
			  if(pubfile.exists() && pubfile.isFile()){
				  pubfile.delete();
			  }
			  fopub =new FileOutputStream(pubfile);
		 } catch (FileNotFoundException e) {
			e.printStackTrace();
		 }
		 //私钥
		 FileOutputStream fopri=null;
		 try {
			  File prifile = new File(privateKeyPath+File.separator+PRIFILEENDWITH);
			  if(prifile.exists() && prifile.isFile()){
				  prifile.delete();
			  }
			  fopri =new FileOutputStream(prifile);
		 } catch (FileNotFoundException e) {
			e.printStackTrace();
		 }
		 //任一文件打开失败则不写入，关闭已打开的文件
		 if(fopub ==null || fopri ==null){
			 try {
				 if(fopub !=null) fopub.close();
				 if(fopri !=null) fopri.close();
			 } catch (IOException e) {
				e.printStackTrace();
			 }
			 return;
		 }
		 
		 // Both files are encrypted with this one key, so reading them back needs the same key.
		 byte[] key = SandAPICipher.getKey();

		 StringBuffer sbpub = new StringBuffer();
		 StringBuffer sbpri = new StringBuffer();
		 //商户或支付端秘钥
		 if(type.equalsIgnoreCase(TYPE_M)){
			 //商户端公私钥都需要
			 sbpub.append(LINE1).append(SEPARATION).append(LINE2).append(SEPARATION).append(LINE3)
			 .append(SEPARATION).append(PUB_LINE4).append(SEPARATION).append(LINE5).append(SEPARATION).append(PUB_LINE6).append(SEPARATION);
			 sbpri.append(LINE1).append(SEPARATION).append(LINE2).append(SEPARATION).append(LINE3)
			 .append(SEPARATION).append(PRIV_LINE4).append(SEPARATION).append(LINE5).append(SEPARATION).append(PRIV_LINE6).append(SEPARATION);
			 
			 // Placeholders are filled from keyParams at this point, so geneKey must already have
			 // run; the text becomes bytes in the platform default charset.
			 byte[] pubbyte = matRepStr(sbpub.toString()).getBytes();//内容
			 byte[] pribyte = matRepStr(sbpri.toString()).getBytes();//内容
			 String pubLength = pubbyte.length+"";
			 String priLength = pribyte.length+"";
			 // The decimal byte count is left-padded with "0" to Contants.length characters and
			 // placed before the content, e.g. a 312-byte body is preceded by "312" with leading
			 // zeros.
			 byte[] pubLen = fillLeftStr(pubLength, "0");//固定四位基于0的长度
			 byte[] priLen = fillLeftStr(priLength, "0");//固定四位基于0的长度
			 
			 pubbyte = ByteUtil.union(pubLen, pubbyte);
			 pribyte = ByteUtil.union(priLen, pribyte);
			 // The encryption covers the length prefix and the body together.
			 pubbyte = SandAPICipher.en3des(key, pubbyte);
			 pribyte = SandAPICipher.en3des(key, pribyte);
			
			 try {
				 fopub.write(pubbyte, 0, pubbyte.length);
				 fopri.write(pribyte, 0, pribyte.length);
			 } catch (IOException e) {
				e.printStackTrace();
			 }finally{
				 try {
					 fopub.close();
					 fopri.close();
				 } catch (IOException e) {
					e.printStackTrace();
				 }
			 }
		 }else{
			 System.out.println("The third param's value should use M");
		 }
		 
	 }
	 
	 /**
	  * 给定长度的数字字符串，小于指定的长度每一位都使用某个字符填充满，必须为数字.
	  * @param src
	  * @return
	  */
	 private byte[] fillLeftStr(String src,String fillBy){
		 // A string already at or beyond Contants.length is returned unchanged, neither padded nor
		 // cut.
		 while (src.length()<Contants.length) {
			src = fillBy+src;
		}
		
		 return src.getBytes();
	 }
	 
	 /**
	  * 替换字符串模版中的参数，并获得明文
	  * @param srcStr
	  * @return
	  */
	 private String matRepStr(String srcStr){
		 Pattern pt = Pattern.compile(TARGET);
		 Matcher mt = pt.matcher(srcStr);
		 // The matcher scans the original template, while each replaceAll below rewrites srcStr
		 // and replaces every copy of a placeholder at once, so a repeated placeholder found later
		 // has nothing left to replace.
		 boolean flag= mt.find();
		 while(flag){
			 String matchStr= mt.group();
			 // Escapes "$", "{" and "}" so the placeholder can serve as a regex, e.g. "${param_e}"
			 // becomes \$\{param_e\}.
			 String replacement = matchStr.replace("${", "\\$\\{").replace("}", "\\}");
			 String paramName = divestPattern(matchStr);//去除模版格式，得到参数名
			 // The value is used as a replacement string, in which "$" and "\" are special; the
			 // hex values contain neither.
			 srcStr = srcStr.replaceAll(replacement, (String)keyParams.get(paramName));
			 flag = mt.find();
		 }
		 return srcStr;
	 }
	 
	 /**
	  * 去除模版格式
	  * @param str
	  * @return
	  */
	 private String divestPattern(String str){
		 int x = str.indexOf("{");
		 int y = str.lastIndexOf("}");
		 // Returns the text between the first "{" and the last "}", e.g. "param_N" from
		 // "${param_N}".
		 return str.substring(x+1, y);
	 }
	 
	  public static void main(String[] args)throws Exception {
		 String mId = null;//参数1:商户标识
		 String pubMerPath = null;//参数2:公钥文件的本地存储路径
		 String priMerPath = null;//参数3:私钥文件的本地存储路径
		 BufferedReader reader =null;
		// With fewer than three arguments, all three values are read from the console in the order
		// identifier, public path, private path.
		if(args ==null || args.length<3){
			args = new String[3];
			System.out.println("--->"+"请输入生成商户端密钥的参数,例如：");
			System.out.println("\t\t\t\t"+"888002148160001"+" "+"D:/"+" "+"D:/");
			reader= new BufferedReader(new InputStreamReader(System.in));
			System.out.println("--->"+"请输入商户号:");
			// Only the identifier is trimmed; the paths are used exactly as typed.
			String line = reader.readLine().trim();
			args[0]=line;
			
			System.out.println("--->"+"请输入商户公钥保存路径:");
			line= reader.readLine();
			args[1]=line;
			
			System.out.println("--->"+"请输入商户私钥保存路径:");
			line= reader.readLine();
			args[2]=line;
			
			System.out.println("--->"+"按 Enter 键结束输入");
		}
		 
		 mId=args[0]; 
		 pubMerPath =args[1];
		 priMerPath =args[2];
		 if(mId ==null || mId.length()==0){
			 System.out.println("输入商户号为空,请重新输入");
			 System.exit(0);
		 }
		 if(pubMerPath ==null || priMerPath ==null || pubMerPath.length()==0 || priMerPath.length()==0){
			 System.out.println("输入保存路径为空,请重新输入");
			 System.exit(0);
		 }
		 
		 File pubD = new File(pubMerPath);
		 File priD = new File(priMerPath);
		 //如果文件夹不存在则自动创建
		 if(!(pubD.exists() && pubD.isDirectory())){
			 pubD.mkdirs();
		 }
		 if(!(priD.exists() && priD.isDirectory())){
			 priD.mkdirs();
		 }
		
		 MerchantKey keyCreate = new MerchantKey();
		 keyCreate.geneKey(mId);
		 //实现商户端秘钥的生成及保存，私钥请妥善保存到其他地方
		 keyCreate.saveKey(pubMerPath,priMerPath,TYPE_M);
		
	}
	
	 
}
