-- user core: user info, information, statistics, location, account, register log, fans, tags
CREATE TABLE IF NOT EXISTS t_user_info (
    id BIGINT NOT NULL PRIMARY KEY,
    username VARCHAR(64) NULL,
    password VARCHAR(128) NULL,
    phone VARCHAR(32) NULL,
    union_id VARCHAR(64) NULL,
    nickname VARCHAR(64) NULL,
    head_img VARCHAR(512) NULL,
    sex TINYINT NULL,
    state INT NULL,
    create_time DATETIME NULL,
    modify_time DATETIME NULL,
    KEY idx_user_info_phone (phone),
    KEY idx_user_info_union_id (union_id),
    KEY idx_user_info_username (username)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户基础信息表';

CREATE TABLE IF NOT EXISTS t_user_information (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    personal_profile VARCHAR(512) NULL,
    birthday DATETIME NULL,
    background_img_url VARCHAR(512) NULL,
    emotion TINYINT NULL,
    wechat VARCHAR(64) NULL,
    job_type INT NULL,
    job_type_name VARCHAR(64) NULL,
    job_category INT NULL,
    job_category_name VARCHAR(64) NULL,
    company VARCHAR(128) NULL,
    job_title VARCHAR(64) NULL,
    info_complete_state BIGINT NULL,
    UNIQUE KEY uk_user_information_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户资料表';

CREATE TABLE IF NOT EXISTS t_user_statistics (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    post_num INT NOT NULL DEFAULT 0,
    reply_num INT NOT NULL DEFAULT 0,
    attention_num INT NOT NULL DEFAULT 0,
    fan_num INT NOT NULL DEFAULT 0,
    like_num INT NOT NULL DEFAULT 0,
    sign_num INT NOT NULL DEFAULT 0,
    max_sign_num INT NOT NULL DEFAULT 0,
    warm_value INT NOT NULL DEFAULT 0,
    invite_num INT NOT NULL DEFAULT 0,
    create_time DATETIME NULL,
    modify_time DATETIME NULL,
    UNIQUE KEY uk_user_statistics_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户统计信息表';

CREATE TABLE IF NOT EXISTS t_user_location (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    location_code VARCHAR(32) NULL,
    location_name VARCHAR(64) NULL,
    location_type INT NULL,
    last_geocode VARCHAR(32) NULL,
    hometown_code VARCHAR(32) NULL,
    hometown_name VARCHAR(64) NULL,
    last_lat DOUBLE NULL,
    last_lng DOUBLE NULL,
    UNIQUE KEY uk_user_location_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户定位信息表';

CREATE TABLE IF NOT EXISTS t_user_account (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    money DECIMAL(16, 2) NULL,
    egg_coin DECIMAL(16, 2) NULL,
    company_money DECIMAL(16, 2) NULL,
    score INT NULL,
    all_foods INT NULL,
    usable_foods INT NULL,
    used_foods INT NULL,
    all_egg INT NULL,
    usable_egg INT NULL,
    used_egg INT NULL,
    create_time DATETIME NULL,
    modify_time DATETIME NULL,
    UNIQUE KEY uk_user_account_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户账户信息表';

CREATE TABLE IF NOT EXISTS t_user_register_log (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    channel VARCHAR(64) NULL,
    create_time DATETIME NULL,
    UNIQUE KEY uk_user_register_log_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户注册日志表';

CREATE TABLE IF NOT EXISTS t_user_funs (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    funs_user_id BIGINT NOT NULL,
    type TINYINT NOT NULL,
    UNIQUE KEY uk_user_funs (user_id, funs_user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户粉丝表';

CREATE TABLE IF NOT EXISTS t_user_tag (
    id BIGINT NOT NULL PRIMARY KEY,
    user_id BIGINT NOT NULL,
    tag_id VARCHAR(64) NULL,
    label VARCHAR(64) NULL,
    default_flag TINYINT NULL,
    choose_flag TINYINT NULL,
    order_num INT NULL,
    create_time DATETIME NULL,
    KEY idx_user_tag_user_id (user_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT '用户兴趣爱好标签表';
