package com.gallatec.ync.discovery.dto;

import com.gallatec.ync.common.dto.PagingDTO;

/**
 * Request body for a page of the agency list.
 */
public class GetAgriculturalServiceListDTO extends PagingDTO {

    private static final long serialVersionUID = 1L;
}
