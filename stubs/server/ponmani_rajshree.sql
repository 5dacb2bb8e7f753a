-- Stand-in written for this project: the tables and seed rows of PonmaniRajshreeOperations (stub server, H2),
-- run after microcotton.sql, dispatch.sql and sales.sql.
--   Ponmani Weaves (PMI): what a dealer holds in stock and what it orders, as the sales executive
--   records it. The dealers are the organisation's rows of the dispatch table customer (getCustomerDetails),
--   the items the organisation's Micro Cotton catalogue (mc_product of its mc_product_category rows).
--   Rajshree Biosciences (RSB): the visits of the executives to the organisation's customers (again
--   the dispatch table customer; a visit to a new customer adds one); their purposes are the
--   organisation's visit_type rows of sales.sql (getVistType_SRF).

-- ------------------------------------------------------------------ Ponmani: in-stock counts and purchase orders

-- One submission of a dealer's cart: kind INSTOCK (submitInStockProducts_PMI, what the dealer has in
-- stock) or PURCHASE (submitPurchaseProducts_PMI, what the dealer orders).
create table pw_submission (
    submission_id int auto_increment primary key,
    org_id        int        not null references organisation(org_id),
    user_id       int        not null references app_user(user_id),
    kind          varchar(8) not null check (kind in ('INSTOCK', 'PURCHASE')),
    submitted_at  timestamp  default localtimestamp not null
);

-- Its lines: the dealer (CustId), the item (ItemNo) and how many.
create table pw_submission_line (
    line_id       int auto_increment primary key,
    submission_id int not null references pw_submission(submission_id),
    customer_id   int not null references customer(customer_id),
    product_id    int not null references mc_product(product_id),
    quantity      int not null check (quantity > 0)
);

-- ------------------------------------------------------------------ Rajshree: customer visits

-- A visit of an executive to a customer: sent at once (sendVisitDetails_RSB) or kept on the device
-- while it was offline and uploaded later by the visit sync (sendOfflineVisit_RSB).
create table rsb_visit (
    visit_id          int auto_increment primary key,
    org_id            int          not null references organisation(org_id),
    user_id           int          not null references app_user(user_id),
    customer_id       int          not null references customer(customer_id),
    purpose_id        int references visit_type(type_id),    -- null: none chosen (the new-customer form does not ask for one)
    remarks           varchar(500) not null,
    visit_date        date         not null,                  -- the day the device sent (dd-MMM-yyyy)
    current_latitude  double       not null,                  -- where the executive was; 0 without a fix
    current_longitude double       not null,
    new_customer      boolean      not null,                  -- the visit added its customer
    uploaded_later    boolean      not null,                  -- came with the visit sync
    received_at       timestamp    default localtimestamp not null
);

-- ------------------------------------------------------------------ seed rows

-- Two more dealers of Ponmani Weaves (the dispatch seed gives every organisation three customers).
insert into customer(org_id, customer_code, customer_name, contact_person, address, city, contact_no, email, latitude, longitude)
    select o.org_id, d.code, d.name, d.person, d.address, d.city, d.phone, d.email, d.lat, d.lon
    from organisation o cross join (values
        ('P001', 'Velavan Tex Mart', 'Velavan', '21 Brough Road', 'Erode', '9842711001', 'velavan@pmi-dealer.example', 11.3410, 77.7172),
        ('P002', 'Kongu Handloom Depot', 'Ramasamy', '5 Kamaraj Street', 'Karur', '9842711002', 'kongu@pmi-dealer.example', 10.9601, 78.0766)
    ) as d(code, name, person, address, city, phone, email, lat, lon)
    where o.org_code = 'PMI';

-- Two farm customers of Rajshree Biosciences.
insert into customer(org_id, customer_code, customer_name, contact_person, address, city, contact_no, email, latitude, longitude)
    select o.org_id, c.code, c.name, c.person, c.address, c.city, c.phone, c.email, c.lat, c.lon
    from organisation o cross join (values
        ('R001', 'Green Valley Agro Centre', 'Prakash', '14 Market Road', 'Pollachi', '9443311001', 'greenvalley@rsb-customer.example', 10.6589, 77.0085),
        ('R002', 'Kaveri Farmers Cooperative', 'Mani', '2 Canal Street', 'Thanjavur', '9443311002', 'kaveri@rsb-customer.example', 10.7870, 79.1378)
    ) as c(code, name, person, address, city, phone, email, lat, lon)
    where o.org_code = 'RSB';

insert into visit_type(org_id, name, is_sales)
    select o.org_id, t.name, false from organisation o cross join (values
        ('Product Demo'), ('Order Collection'), ('Payment Follow-up'), ('Field Trial Review')
    ) as t(name)
    where o.org_code = 'RSB';
