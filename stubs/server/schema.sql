-- Stand-in written for this project: the tables of the stub backend server (StubServer, H2).
-- Core tables; a module adds its own tables here or in an SQL file it names (Module.sqlResources).

-- An organisation, found by the 3-character code the app is registered with.
create table organisation (
    org_id        int auto_increment primary key,
    org_code      varchar(3)   not null unique,
    name          varchar(100) not null,
    -- true: a newly registered device is active at once ("1"); false: it waits for an administrator ("2")
    auto_activate boolean      not null
);

-- What getPreferencesSettings sends to the devices of an organisation.
create table tracking_preference (
    org_id             int primary key references organisation(org_id),
    service_mode       varchar(2)  not null, -- "-1" tracking only, "0" dispatch without login, "1" dispatch after login
    polling_interval   int         not null, -- seconds between location fixes
    report_interval    int         not null, -- seconds between reports to the server
    change_frequency   int         not null, -- minutes
    battery_percentage int         not null, -- low-battery alarm level
    track_from_date    varchar(10) not null, -- dd-MM-yyyy, or NA for no date limit
    track_to_date      varchar(10) not null,
    track_from_time    varchar(8)  not null, -- HH:mm:ss
    track_to_time      varchar(8)  not null,
    track_days         varchar(20) not null  -- tracked weekdays as Calendar.DAY_OF_WEEK numbers (1 = Sunday)
);

create table app_user (
    user_id      int auto_increment primary key,
    org_id       int          not null references organisation(org_id),
    user_name    varchar(50)  not null,
    password     varchar(50)  not null,
    display_name varchar(100) not null,
    is_sales     boolean      not null,
    menu         varchar(100) not null, -- comma-separated ids of the screens the login opens; NA = none
    unique (org_id, user_name)
);

-- A registered device (postDevice).
create table device (
    id             int auto_increment primary key,
    org_id         int          not null references organisation(org_id),
    device_id      varchar(64)  not null,
    mobile_no      varchar(13)  not null,
    push_token     varchar(255) not null,
    application_id varchar(10)  not null,
    active         boolean      not null,
    registered_on  timestamp    default current_timestamp not null,
    unique (org_id, device_id)
);

-- A successful login (sendLoginDetails).
create table user_login (
    id           int auto_increment primary key,
    user_id      int         not null references app_user(user_id),
    device_id    varchar(64) not null,
    logged_in_at timestamp   default current_timestamp not null
);
