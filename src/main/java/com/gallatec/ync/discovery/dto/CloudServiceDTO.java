package com.gallatec.ync.discovery.dto;

import com.gallatec.ync.common.dto.PagingDTO;

/**
 * Request body for a page of leasehold goods of one type (1 农机租赁, 2 农事服务).
 */
public class CloudServiceDTO extends PagingDTO {

    private static final long serialVersionUID = 1L;
}
