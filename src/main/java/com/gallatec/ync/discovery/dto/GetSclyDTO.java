package com.gallatec.ync.discovery.dto;

/**
 * Request body for a page of the 生产领域 list; the same paging as GetWdWtDTO.
 */
public class GetSclyDTO extends GetWdWtDTO {
}
