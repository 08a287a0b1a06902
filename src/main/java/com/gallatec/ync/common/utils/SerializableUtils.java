package com.gallatec.ync.common.utils;

import android.text.TextUtils;

import org.apache.commons.codec.binary.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 对象与 Base64 文字互转（Java 序列化），用于存入 SharedPreferences
 */
public class SerializableUtils {

	public static String obj2Str(Object obj) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(obj);
		out.close();
		return new String(Base64.encodeBase64(bytes.toByteArray()));
	}

	/**
	 * 空文字为 null
	 */
	public static Object str2Obj(String str) throws IOException {
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decodeBase64(str.getBytes())));
		try {
			return in.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		} finally {
			in.close();
		}
	}

	public static String list2String(List<String> list) throws IOException {
		return obj2Str(new ArrayList<String>(list));
	}

	/**
	 * 返回可修改的列表
	 */
	@SuppressWarnings("unchecked")
	public static List<String> string2List(String str) throws IOException {
		return new ArrayList<String>((List<String>) str2Obj(str));
	}
}
