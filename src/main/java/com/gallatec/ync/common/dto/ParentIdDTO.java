package com.gallatec.ync.common.dto;

import com.gallatec.ync.trade.dto.AreaDTO;

/**
 * 取下级地区：与 AreaDTO 同一请求（JSON key "pid"）
 */
public class ParentIdDTO extends AreaDTO {
}
