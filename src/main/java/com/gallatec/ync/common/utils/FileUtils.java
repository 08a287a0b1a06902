package com.gallatec.ync.common.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

	/**
	 * 文件内容的 Base64 文字
	 */
	public static String encodeBase64File(File file) throws IOException {
		FileInputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
		} finally {
			in.close();
		}
	}
}
