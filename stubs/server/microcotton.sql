-- Stand-in written for this project: the tables and seed rows of MicroCottonOperations (stub server, H2).
-- Shared reference data other modules reuse: geography, customers (distributors/retailers) and the
-- product catalogue. A module that adds rows here does it in its own SQL file, run after this one.

-- ------------------------------------------------------------------ geography (all organisations)

-- getCountryLst
create table mc_country (
    country_id int primary key,
    name       varchar(60) not null
);

-- getStateLst_MC(CountryId)
create table mc_state (
    state_id   int primary key,
    country_id int         not null references mc_country(country_id),
    name       varchar(60) not null
);

-- getDistrictLst_MC(StateId)
create table mc_district (
    district_id int primary key,
    state_id    int         not null references mc_state(state_id),
    name        varchar(60) not null
);

-- getCitiesLst_MC(StateId)
create table mc_city (
    city_id  int primary key,
    state_id int         not null references mc_state(state_id),
    name     varchar(60) not null
);

-- getLocation_MC(CityId): areas of a city. The app knows a location by its name only and sends
-- that name wherever a location is asked for.
create table mc_location (
    location_id int primary key,
    city_id     int         not null references mc_city(city_id),
    name        varchar(60) not null
);

-- ------------------------------------------------------------------ customers (per organisation)

-- A distributor, or a retailer under a distributor (getDistributorLstOP_MC lists them, their id is
-- the "SerialNo" the app sends back; submitCustomerMapping_MC adds one).
create table mc_customer (
    customer_id    int auto_increment primary key,
    org_id         int          not null references organisation(org_id),
    name           varchar(100) not null,
    is_retailer    boolean      not null,
    distributor_id int references mc_customer(customer_id), -- a retailer's distributor; null for a distributor
    address        varchar(255) not null,
    country_id     int          not null references mc_country(country_id),
    state_id       int          not null references mc_state(state_id),
    city_id        int          not null references mc_city(city_id),
    location       varchar(60)  not null, -- location name (mc_location.name), as the app sends it
    contact_person varchar(100) not null,
    email          varchar(100) not null,
    mobile         varchar(12)  not null,
    category_id    varchar(10)  not null, -- as sent ("1"; Shanti Feeds sends "0" for some retailers)
    operation_id   varchar(10)  not null, -- as sent ("1" create)
    fleet_id       varchar(20)  not null, -- Shanti Feeds fleet; "" otherwise
    latitude       double       not null, -- 0 when the device had no fix
    longitude      double       not null,
    photo1         clob         not null, -- Base64 images as sent; "" when not taken
    photo2         clob         not null,
    photo3         clob         not null,
    created_by     int references app_user(user_id), -- null for seeded rows
    created_at     timestamp    default localtimestamp not null
);

-- ------------------------------------------------------------------ product catalogue (per organisation)

-- getProductCategoryLst_MC
create table mc_product_category (
    category_id int primary key,
    org_id      int          not null references organisation(org_id),
    name        varchar(100) not null
);

-- getProductLst_MC(CategoryId)
create table mc_product (
    product_id  int primary key,
    category_id int          not null references mc_product_category(category_id),
    name        varchar(100) not null,
    description varchar(255) not null
);

-- getShadeLst_MC(CategoryId): the shades (colours) a category's products come in.
create table mc_shade (
    shade_id    int primary key,
    category_id int         not null references mc_product_category(category_id),
    name        varchar(60) not null
);

-- getProductDetails_MC: the length, GMS and GSM options of a product.
create table mc_product_detail (
    detail_id  int primary key,
    product_id int         not null references mc_product(product_id),
    kind       varchar(6)  not null check (kind in ('LENGTH', 'GMS', 'GSM')),
    option     varchar(30) not null  -- the option's text, e.g. '5000 m' or '160'
);

-- getProductQuantityLst_MC: the order quantities an organisation offers.
create table mc_quantity (
    quantity_id int primary key,
    org_id      int         not null references organisation(org_id),
    quantity    varchar(30) not null  -- e.g. '25 Kg'
);

-- An order placed with submitProducts_MC, and its lines (one per product and shade).
create table mc_order (
    order_id       int auto_increment primary key,
    org_id         int       not null references organisation(org_id),
    user_id        int       not null references app_user(user_id),
    purchase_photo clob      not null, -- Base64 as sent; "" when none was taken
    placed_at      timestamp default localtimestamp not null
);

create table mc_order_line (
    line_id        int auto_increment primary key,
    order_id       int         not null references mc_order(order_id),
    distributor_id int         not null references mc_customer(customer_id),
    retailer_id    int references mc_customer(customer_id), -- null for an order of the distributor itself
    state_id       int         not null references mc_state(state_id),
    city_id        int         not null references mc_city(city_id),
    category_id    int         not null references mc_product_category(category_id),
    product_id     int         not null references mc_product(product_id),
    shade_id       int         not null references mc_shade(shade_id),
    detail_id      varchar(10) not null, -- as sent (the GSM option's id)
    length         varchar(30) not null, -- option texts as sent
    gms            varchar(30) not null,
    gsm            varchar(30) not null,
    quantity       varchar(30) not null
);

-- ------------------------------------------------------------------ sales associates and journey plans

-- A sales associate (an app_user) in a zone manager's team, with the last position the device
-- reported (getSalesExecutives_MC).
create table mc_executive (
    user_id        int primary key references app_user(user_id),
    manager_id     int references app_user(user_id), -- the zone manager; null for none
    last_latitude  double,                           -- null until a position is known
    last_longitude double,
    last_seen      timestamp                         -- when that position came; online if recent
);

-- A journey plan entry: a visit of an associate to a customer (submitPlan_MC). The job code is
-- the plan id. status_id: 1 submitted (awaiting the zone manager), 8 approved, 7 rejected.
create table mc_plan (
    job_code     int generated by default as identity (start with 5001) primary key,
    org_id       int       not null references organisation(org_id),
    executive_id int       not null references app_user(user_id),
    customer_id  int       not null references mc_customer(customer_id),
    schedule_at  timestamp not null,
    status_id    int       not null,
    submitted_at timestamp default localtimestamp not null,
    updated_by   int references app_user(user_id), -- the zone manager who last changed it
    updated_at   timestamp
);

-- ------------------------------------------------------------------ seed rows

insert into mc_country(country_id, name) values (100, 'India');

insert into mc_state(state_id, country_id, name) values
    (33, 100, 'Tamil Nadu'),
    (29, 100, 'Karnataka'),
    (32, 100, 'Kerala');

insert into mc_district(district_id, state_id, name) values
    (3301, 33, 'Coimbatore'), (3302, 33, 'Tiruppur'), (3303, 33, 'Chennai'), (3304, 33, 'Madurai'),
    (2901, 29, 'Bengaluru Urban'), (2902, 29, 'Mysuru'),
    (3201, 32, 'Ernakulam');

insert into mc_city(city_id, state_id, name) values
    (501, 33, 'Coimbatore'), (502, 33, 'Tiruppur'), (503, 33, 'Chennai'), (504, 33, 'Madurai'),
    (511, 29, 'Bengaluru'), (512, 29, 'Mysuru'),
    (521, 32, 'Kochi');

insert into mc_location(location_id, city_id, name) values
    (1, 501, 'Gandhipuram'), (2, 501, 'RS Puram'), (3, 501, 'Peelamedu'),
    (4, 502, 'Avinashi Road'), (5, 502, 'Kumar Nagar'),
    (6, 503, 'T Nagar'), (7, 503, 'Adyar'),
    (8, 504, 'Anna Nagar'),
    (9, 511, 'Jayanagar'), (10, 512, 'Vijayanagar'), (11, 521, 'Edappally');

insert into mc_customer(org_id, name, is_retailer, distributor_id, address, country_id, state_id, city_id, location,
        contact_person, email, mobile, category_id, operation_id, fleet_id, latitude, longitude, photo1, photo2, photo3)
    select org_id, 'Sri Murugan Textiles', false, null, '12 Cross Cut Road', 100, 33, 501, 'Gandhipuram',
        'Murugesan', 'murugan.tex@example.com', '9843012345', '1', '1', '', 11.0176, 76.9674, '', '', ''
    from organisation where org_code = 'PMI';
insert into mc_customer(org_id, name, is_retailer, distributor_id, address, country_id, state_id, city_id, location,
        contact_person, email, mobile, category_id, operation_id, fleet_id, latitude, longitude, photo1, photo2, photo3)
    select org_id, 'Kovai Yarn Traders', false, null, '45 Avinashi Road', 100, 33, 501, 'Peelamedu',
        'Saravanan', 'kovaiyarn@example.com', '9842056789', '1', '1', '', 11.0267, 77.0024, '', '', ''
    from organisation where org_code = 'PMI';
insert into mc_customer(org_id, name, is_retailer, distributor_id, address, country_id, state_id, city_id, location,
        contact_person, email, mobile, category_id, operation_id, fleet_id, latitude, longitude, photo1, photo2, photo3)
    select org_id, 'Tiruppur Knit Supplies', false, null, '8 Kumar Nagar Main Road', 100, 33, 502, 'Kumar Nagar',
        'Palanisamy', 'tknit@example.com', '9865011223', '1', '1', '', 11.1085, 77.3411, '', '', ''
    from organisation where org_code = 'PMI';
insert into mc_customer(org_id, name, is_retailer, distributor_id, address, country_id, state_id, city_id, location,
        contact_person, email, mobile, category_id, operation_id, fleet_id, latitude, longitude, photo1, photo2, photo3)
    select c.org_id, 'Lakshmi Tex', true, c.customer_id, '3 Nehru Street', 100, 33, 501, 'Gandhipuram',
        'Lakshmi', 'lakshmitex@example.com', '9789045612', '1', '1', '', 11.0183, 76.9691, '', '', ''
    from mc_customer c where c.name = 'Sri Murugan Textiles';
insert into mc_customer(org_id, name, is_retailer, distributor_id, address, country_id, state_id, city_id, location,
        contact_person, email, mobile, category_id, operation_id, fleet_id, latitude, longitude, photo1, photo2, photo3)
    select c.org_id, 'Anbu Garments', true, c.customer_id, '21 DB Road', 100, 33, 501, 'RS Puram',
        'Anbarasan', 'anbu.garments@example.com', '9791234560', '1', '1', '', 0, 0, '', '', ''
    from mc_customer c where c.name = 'Sri Murugan Textiles';

insert into mc_product_category(category_id, org_id, name)
    select 1, org_id, 'Cotton Yarn' from organisation where org_code = 'PMI';
insert into mc_product_category(category_id, org_id, name)
    select 2, org_id, 'Polyester Yarn' from organisation where org_code = 'PMI';

insert into mc_product(product_id, category_id, name, description) values
    (11, 1, 'Combed 40s', 'Combed cotton yarn, count 40s'),
    (12, 1, 'Carded 30s', 'Carded cotton yarn, count 30s'),
    (21, 2, 'Spun 2/40', 'Polyester spun yarn, 2/40');

insert into mc_shade(shade_id, category_id, name) values
    (101, 1, 'Ecru White'), (102, 1, 'Navy Blue'), (103, 1, 'Maroon'),
    (201, 2, 'Black'), (202, 2, 'Grey');

insert into mc_product_detail(detail_id, product_id, kind, option) values
    (1101, 11, 'LENGTH', '5000 m'), (1102, 11, 'LENGTH', '10000 m'),
    (1103, 11, 'GMS', '120'), (1104, 11, 'GSM', '160'), (1105, 11, 'GSM', '180'),
    (1201, 12, 'LENGTH', '5000 m'), (1202, 12, 'GMS', '140'), (1203, 12, 'GSM', '200'),
    (2101, 21, 'LENGTH', '8000 m'), (2102, 21, 'GMS', '110'), (2103, 21, 'GSM', '150');

insert into mc_quantity(quantity_id, org_id, quantity)
    select q.id, o.org_id, q.quantity from organisation o,
        (values (1, '10 Kg'), (2, '25 Kg'), (3, '50 Kg'), (4, '100 Kg')) q(id, quantity)
    where o.org_code = 'PMI';

-- Bala (seed.sql) is the zone manager of two sales associates of Ponmani Weaves.
insert into app_user(org_id, user_name, password, display_name, is_sales, menu)
    select org_id, 'kumar', 'kumar@123', 'Kumar Velu', true, '0,1,8,9,10' from organisation where org_code = 'PMI';
insert into app_user(org_id, user_name, password, display_name, is_sales, menu)
    select org_id, 'divya', 'divya@123', 'Divya Shankar', true, '0,1,8,9,10' from organisation where org_code = 'PMI';

insert into mc_executive(user_id, manager_id, last_latitude, last_longitude, last_seen)
    select u.user_id, m.user_id, 11.0200, 76.9700, dateadd('MINUTE', -5, localtimestamp)
    from app_user u, app_user m where u.user_name = 'kumar' and m.user_name = 'bala' and m.org_id = u.org_id;
insert into mc_executive(user_id, manager_id, last_latitude, last_longitude, last_seen)
    select u.user_id, m.user_id, 11.1090, 77.3400, dateadd('HOUR', -3, localtimestamp)
    from app_user u, app_user m where u.user_name = 'divya' and m.user_name = 'bala' and m.org_id = u.org_id;
insert into mc_executive(user_id, manager_id)
    select user_id, null from app_user where user_name = 'bala';

-- Kumar's plan: Sri Murugan Textiles today (approved); Lakshmi Tex tomorrow and Kovai Yarn Traders
-- the day after (both awaiting approval).
insert into mc_plan(org_id, executive_id, customer_id, schedule_at, status_id)
    select u.org_id, u.user_id, c.customer_id, dateadd('HOUR', 23, cast(current_date as timestamp)), 8
    from app_user u, mc_customer c where u.user_name = 'kumar' and c.name = 'Sri Murugan Textiles';
insert into mc_plan(org_id, executive_id, customer_id, schedule_at, status_id)
    select u.org_id, u.user_id, c.customer_id, dateadd('HOUR', 35, cast(current_date as timestamp)), 1
    from app_user u, mc_customer c where u.user_name = 'kumar' and c.name = 'Lakshmi Tex';
insert into mc_plan(org_id, executive_id, customer_id, schedule_at, status_id)
    select u.org_id, u.user_id, c.customer_id, dateadd('HOUR', 58, cast(current_date as timestamp)), 1
    from app_user u, mc_customer c where u.user_name = 'kumar' and c.name = 'Kovai Yarn Traders';
