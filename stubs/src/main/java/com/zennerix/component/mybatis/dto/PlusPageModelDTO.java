// Stand-in for the maker's component library (not served by any registry): a page of a MyBatis-Plus query.
package com.zennerix.component.mybatis.dto;

import java.util.ArrayList;
import java.util.List;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.zennerix.newidea.component.dto.IPageModel;

import lombok.Data;

@Data
public class PlusPageModelDTO<T> implements IPageModel<T> {
    private static final long serialVersionUID = 1L;

    private List<T> list = new ArrayList<>();
    private long total;
    private long pageNum;
    private long pageSize;

    public static <T> PlusPageModelDTO<T> build(IPage<T> page) {
        PlusPageModelDTO<T> model = new PlusPageModelDTO<>();
        model.list = page.getRecords();
        model.total = page.getTotal();
        model.pageNum = page.getCurrent();
        model.pageSize = page.getSize();
        return model;
    }
}
