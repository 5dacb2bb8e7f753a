-- Stand-in written for this project: the tables and seed rows of AgroOperations (stub server, H2), run
-- after microcotton.sql, dispatch.sql and planning.sql: Scientific Agro's dealers, dealer visits and
-- farmers (org STP), Shanti Feeds' fleets and schedules (orgs SFD, SDF).
--
-- A dealer is a customer of its organisation (dispatch.sql customer: code, name, contact, address, city,
-- phone, e-mail, location) with the dealer's own details here. A dealer visit is a job of the executive
-- on that customer (dispatch.sql job): starting it opens the job In-Progress, completing it marks it
-- Completed; its events are job_activity rows and the completion's photos job_image rows.
-- Shanti Feeds' distributors and retailers are mc_customer rows (microcotton.sql) placed by fleet
-- (fleet_id); a schedule for one of them is a job on a customer row made for it (code 'MC' || id).

-- ------------------------------------------------------------------ Scientific Agro

-- getCategoryLst: the dealer categories of an organisation.
create table sal_category (
    category_id int auto_increment primary key,
    org_id      int         not null references organisation(org_id),
    name        varchar(60) not null
);

-- Dealer serial numbers (SerialNo); the dealer's customer code is 'D' || serial number.
create sequence sal_dealer_seq start with 1001;

create table sal_dealer (
    dealer_id   int primary key,                                  -- SerialNo
    customer_id int          not null unique references customer(customer_id),
    user_id     int          not null references app_user(user_id), -- the executive who visits it
    category_id int          not null references sal_category(category_id),
    country_id  int          not null references mc_country(country_id),
    state_id    int          not null references mc_state(state_id),
    city_id     int          not null references mc_city(city_id),
    zip_code    varchar(10)  not null,
    mobile      varchar(15)  not null,   -- the second number ("" when none); the first is customer.contact_no
    comments    varchar(500) not null,
    located     boolean      not null,   -- the dealer's location (customer.latitude/longitude) is known
    address2    varchar(200) not null,   -- the address of that location as the map gave it
    latitude2   double,                  -- a second location, null until given
    longitude2  double,
    radius      int          default 200 not null, -- metres from the location within which a visit starts
    photo1      clob         not null,   -- Base64 images as sent; "" when not taken
    photo2      clob         not null,
    photo3      clob         not null,
    created_at  timestamp    default localtimestamp not null
);

-- A farmer (saveFarmerSal, getFarmerLst by phone number) and each visit of an executive to the farmer.
create table sal_farmer (
    farmer_id  int auto_increment primary key,
    org_id     int          not null references organisation(org_id),
    phone_no   varchar(15)  not null,
    name       varchar(100) not null,
    address1   varchar(200) not null,
    address2   varchar(200) not null,
    latitude   double,                   -- the farmer's place, null when not picked
    longitude  double,
    dealer_id  int          not null references sal_dealer(dealer_id), -- the dealer the farmer buys from
    created_by int          not null references app_user(user_id),
    unique (org_id, phone_no)
);

create table sal_farmer_visit (
    visit_id            int auto_increment primary key,
    farmer_id           int          not null references sal_farmer(farmer_id),
    user_id             int          not null references app_user(user_id),
    dealer_id           int          not null references sal_dealer(dealer_id),
    season              varchar(50)  not null,
    visit_date          varchar(12)  not null, -- dd-MMM-yyyy as sent
    station             varchar(100) not null,
    next_visit          varchar(12)  not null, -- "" when not planned
    irrigation_type     varchar(100) not null,
    deficiency          varchar(200) not null,
    disease             varchar(200) not null,
    pest                varchar(200) not null,
    fertilizer          varchar(200) not null,
    pesticides          varchar(200) not null,
    pgr                 varchar(200) not null,
    executive_latitude  varchar(20)  not null, -- where the executive was
    executive_longitude varchar(20)  not null,
    executive_address   varchar(200) not null,
    visited_at          timestamp    default localtimestamp not null
);

-- The crops of a visit (at most three) and the products recommended.
create table sal_farmer_crop (
    visit_id       int          not null references sal_farmer_visit(visit_id),
    seq            int          not null,
    crop_name      varchar(100) not null,
    croppage       varchar(50)  not null,
    total_acre     varchar(20)  not null,
    expected_yield varchar(50)  not null,
    primary key (visit_id, seq)
);

create table sal_farmer_product (
    visit_id     int          not null references sal_farmer_visit(visit_id),
    seq          int          not null,
    product_name varchar(100) not null,
    packing      varchar(50)  not null,
    quantity     varchar(20)  not null,
    primary key (visit_id, seq)
);

-- ------------------------------------------------------------------ Shanti Feeds

-- getFleet_STF: the delivery routes by which an organisation's customers are placed.
create table stf_fleet (
    fleet_id int auto_increment primary key,
    org_id   int         not null references organisation(org_id),
    name     varchar(60) not null
);

-- ------------------------------------------------------------------ schedules

-- A schedule's type is one of planning.sql's schedule_type rows (getScheduleType, PlanningOperations);
-- a landmark saved while creating it goes to planning.sql's landmark (createLandmark).

-- Job codes of the schedules created here: org code || '-J' || number.
create sequence schedule_job_seq start with 9001;

-- ------------------------------------------------------------------ seed rows

insert into sal_category(org_id, name)
    select o.org_id, c.name from organisation o cross join (values ('Fertilizers'), ('Seeds'), ('Pesticides')) as c(name)
    where o.org_code = 'STP';

-- Lakshmi's dealers: two in the same street of Coimbatore (100 m apart), one in Tiruppur whose
-- location is not known yet.
create table sal_seed_dealer (n int, code varchar(10), name varchar(100), person varchar(50), address varchar(200),
    city_id int, phone varchar(15), lat double, lon double, category varchar(60));
insert into sal_seed_dealer values
    (1, 'D' || next value for sal_dealer_seq, 'Green Valley Agro Centre', 'Murali', '14 Mettupalayam Road', 501, '9842011001', 11.0300, 76.9500, 'Fertilizers'),
    (2, 'D' || next value for sal_dealer_seq, 'Kisan Seeds Depot', 'Ganesan', '16 Mettupalayam Road', 501, '9842011002', 11.0309, 76.9500, 'Seeds'),
    (3, 'D' || next value for sal_dealer_seq, 'Sri Vinayaga Agencies', 'Selvam', '5 Kumar Nagar', 502, '9842011003', 0, 0, 'Pesticides');
insert into customer(org_id, customer_code, customer_name, contact_person, address, city, contact_no, email, latitude, longitude)
    select u.org_id, s.code, s.name, s.person, s.address, c.name, s.phone, lower(s.person) || '@stp-dealer.example', s.lat, s.lon
    from sal_seed_dealer s join mc_city c on c.city_id = s.city_id cross join app_user u where u.user_name = 'lakshmi';
insert into sal_dealer(dealer_id, customer_id, user_id, category_id, country_id, state_id, city_id, zip_code, mobile, comments,
        located, address2, photo1, photo2, photo3)
    select cast(substring(s.code, 2) as int), c.customer_id, u.user_id, k.category_id, 100, 33, s.city_id, '6410' || s.n, '',
           '', s.lat <> 0, case when s.lat <> 0 then s.address else '' end, '', '', ''
    from sal_seed_dealer s join app_user u on u.user_name = 'lakshmi'
    join customer c on c.org_id = u.org_id and c.customer_code = s.code
    join sal_category k on k.org_id = u.org_id and k.name = s.category;
drop table sal_seed_dealer;

-- A farmer Lakshmi registered earlier, near Thondamuthur, who buys from Green Valley Agro Centre.
insert into sal_farmer(org_id, phone_no, name, address1, address2, latitude, longitude, dealer_id, created_by)
    select u.org_id, '9443012345', 'Ramasamy', 'Thondamuthur Village', 'Thondamuthur Village', 10.9900, 76.8400, d.dealer_id, u.user_id
    from app_user u join sal_dealer d on d.user_id = u.user_id join customer c on c.customer_id = d.customer_id
    where u.user_name = 'lakshmi' and c.customer_name = 'Green Valley Agro Centre';

-- Shanti Feeds and Shanti Dairy Feeds: their routes, distributors and retailers.
insert into stf_fleet(org_id, name)
    select o.org_id, f.name from organisation o cross join (values ('Coimbatore Route'), ('Tiruppur Route')) as f(name)
    where o.org_code = 'SFD';
insert into stf_fleet(org_id, name) select org_id, 'Madurai Route' from organisation where org_code = 'SDF';

create table stf_seed_customer (name varchar(100), distributor varchar(100), fleet varchar(60), address varchar(200),
    city_id int, person varchar(50), phone varchar(12), lat double, lon double);
insert into stf_seed_customer values
    ('Annapoorna Feeds', null, 'Coimbatore Route', '22 Sathy Road', 501, 'Kannan', '9865022001', 11.0450, 76.9950),
    ('Kaveri Feed Agencies', null, 'Tiruppur Route', '9 PN Road', 502, 'Prakash', '9865022002', 11.1180, 77.3390),
    ('Murugan Cattle Feeds', 'Kaveri Feed Agencies', 'Tiruppur Route', '31 Kangeyam Road', 502, 'Murugan', '9865022003', 11.0990, 77.3600),
    ('Meenakshi Dairy Feeds', null, 'Madurai Route', '4 Town Hall Road', 504, 'Sundar', '9865022004', 9.9190, 78.1200);
insert into mc_customer(org_id, name, is_retailer, distributor_id, address, country_id, state_id, city_id, location,
        contact_person, email, mobile, category_id, operation_id, fleet_id, latitude, longitude, photo1, photo2, photo3)
    select f.org_id, s.name, false, null, s.address, 100, 33, s.city_id, '', s.person,
           lower(s.person) || '@feeds.example', s.phone, '1', '1', cast(f.fleet_id as varchar), s.lat, s.lon, '', '', ''
    from stf_seed_customer s join stf_fleet f on f.name = s.fleet where s.distributor is null;
insert into mc_customer(org_id, name, is_retailer, distributor_id, address, country_id, state_id, city_id, location,
        contact_person, email, mobile, category_id, operation_id, fleet_id, latitude, longitude, photo1, photo2, photo3)
    select d.org_id, s.name, true, d.customer_id, s.address, 100, 33, s.city_id, '', s.person,
           lower(s.person) || '@feeds.example', s.phone, '0', '1', d.fleet_id, s.lat, s.lon, '', '', ''
    from stf_seed_customer s join mc_customer d on d.name = s.distributor;
drop table stf_seed_customer;
