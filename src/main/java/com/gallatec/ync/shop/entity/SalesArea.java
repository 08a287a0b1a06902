package com.gallatec.ync.shop.entity;

import java.io.Serializable;

/**
 * 销售区域
 */
public class SalesArea implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }
}
