package com.gallatec.ync.discovery.entity;

//	申请测土的返回数据 (callers read only the status)
public class CetuCreateData {
}
